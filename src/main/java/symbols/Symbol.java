package symbols;

/**
 * A named marker value for coroutine state machines: compared by identity, printed as its name in
 * angle brackets. The number is the caller's kind tag, kept as given.
 */
public final class Symbol {
    public final String symbol;
    public final int kind;

    public Symbol(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
