/*
 * Shared callbacks with no mutable state, told apart by the kind code given to each static
 * instance. As an EventStore function, kind 0 turns a Throwable into a SynchronizationException
 * and every other kind advances a Cursor by one row. As a version extractor, any instance reports
 * the installer package of a Context.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import java.util.List;

import app.database.EventStore;
import ads.AppUtils;

public final class ErrorMappingCallback implements EventStore.Function, LibraryVersionComponent.VersionExtractor {
    public static final ErrorMappingCallback TIMEOUT_MAPPER = new ErrorMappingCallback(0);
    public static final ErrorMappingCallback CURSOR_ADVANCER = new ErrorMappingCallback(1);
    public static final ErrorMappingCallback INSTALLER_EXTRACTOR = new ErrorMappingCallback(2);
    public static final ErrorMappingCallback SCOPE_HANDLER = new ErrorMappingCallback(3);
    /**
     * Fixed per instance; only the value 0 changes what c does.
     */
    public final int kind;

    public ErrorMappingCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object c(Object obj) {
        // Kind 0 never returns: it wraps the given Throwable as the cause of a SynchronizationException. All other
        // kinds, including 2 and 3, take the Cursor branch.
        switch (kind) {
            case 0: {
                Throwable e = (Throwable) obj;
                // Static read that initialises EventStore before the failure is reported.
                Encoding fallback = EventStore.DEFAULT_ENCODING;
                throw new SynchronizationException("Timed out while trying to open db.", e);
            }
            default:
                // Moves one row forward and reports whether that row exists; on an empty cursor
                // the first call returns false.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // An unknown installer comes back as null, and it is turned into an empty string instead
        // of being passed on.
        return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
    }

    public final void setupScope(Object scope, List list) {
        int requestCode = MainActivity.REQUEST_CODE;
        // The only effect is this check, which throws when scope is null.
        AppUtils.throwIfNullParameter(scope, "scope");
    }
}
