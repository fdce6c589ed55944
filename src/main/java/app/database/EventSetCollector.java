/*
 * Groups cursor rows into the given map by the id in column 0, each value a set of Metadata built
 * from columns 1 and 2.
 */
package app.database;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.database.EventStore;

public final class EventSetCollector implements EventStore.Function {
    public final Map setsByKey;

    public EventSetCollector(Map map) {
        this.setsByKey = map;
    }


    @Override
    public final Object c(Object obj) {
        Map map = setsByKey;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The id is boxed to Long, so lookups must use Long keys; an Integer key never
            // matches.
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
