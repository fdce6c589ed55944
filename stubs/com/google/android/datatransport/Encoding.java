/* Stand-in for Google's datatransport Encoding: the name of a payload's encoding (for example "proto"). */
package com.google.android.datatransport;

public final class Encoding {
    private final String name;

    /**
     * The real Encoding is made with Encoding.of, not a public constructor.
     */
    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
