package billing

import android.content.Context
import com.galvalor.digitalcompass.gps.compass360.free.app.R
import prefs.PrefsManager

/**
 * True once the premium flag (R.string.is_premium) is set, which PurchaseListener does when the
 * remove-ads purchase is acknowledged.
 */
fun isAdFree(context: Context): Boolean =
    PrefsManager.getInstance(context).isFlagEnabled(context.getString(R.string.is_premium))
