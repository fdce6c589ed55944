/*
 * Covers the foreground-work runnables and the fragment strict-mode pieces. One test shows and
 * cancels notifications by id through the service's NotificationManager. Another has
 * ForegroundInfoUpdater look up specs in a WorkDatabase, passing constrained ones to the tracker
 * and to the dispatcher's map. The strict-mode tests check the violation's message, that kind 0 of
 * WeatherUpdateTask calls the policy and ViewFailureTask rethrows, and that null arguments fail
 * before the policy runs.
 */
package library

import android.app.Notification
import androidx.fragment.app.Fragment
import androidx.work.Constraints
import androidx.work.impl.WorkDatabase
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpec
import app.fragments.FragmentReuseException
import app.fragments.ViewFailureTask
import app.fragments.WeatherUpdateTask
import app.strictmode.StrictModePolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.foreground.CancelNotificationRunnable
import work.foreground.ForegroundInfoUpdater
import work.foreground.ShowNotificationRunnable

/** Foreground work runnables; the fragment strict-mode violation and its two kind-0 tasks. */
@RunWith(RobolectricTestRunner::class)
class WorkAndStrictModeTest {
    @Test
    fun foregroundNotificationsShowAndCancelById() {
        val service = Robolectric.buildService(SystemForegroundService::class.java).create().get()
        val shown = shadowOf(service.mNotificationManager)
        val kept = Notification()
        // Each id holds its own notification. Cancelling 7 leaves 8 holding the very Notification
        // passed in.
        ShowNotificationRunnable(service, 7, Notification()).run()
        ShowNotificationRunnable(service, 8, kept).run()
        assertEquals(2, shown.size())
        CancelNotificationRunnable(service, 7).run()
        assertEquals(1, shown.size())
        assertNull(shown.getNotification(7))
        assertSame(kept, shown.getNotification(8))
    }

    @Test
    fun foregroundUpdaterTracksOnlyKnownSpecsWithConstraints() {
        val tracker = WorkConstraintsTracker()
        val dispatcher = SystemForegroundDispatcher(tracker)
        val database = WorkDatabase()
        val network = WorkSpec("net").apply { constraints = Constraints(true, false) }
        val charging = WorkSpec("charge").apply { constraints = Constraints(false, true) }
        listOf(network, WorkSpec("plain"), charging).forEach { database.workSpecDao().insertWorkSpec(it) }
        // "plain" has no constraints and "unknown" is not in the database, so neither is tracked
        // or mapped. The tracked list keeps the order of the runs.
        for (id in listOf("net", "plain", "unknown", "charge")) ForegroundInfoUpdater(dispatcher, database, id).run()
        assertEquals(listOf(network, charging), tracker.trackedWorkSpecs)
        assertEquals(mapOf("net" to network, "charge" to charging), dispatcher.mWorkSpecById)
    }

    @Test
    fun strictModeViolationRunsThePolicyAndIsRethrown() {
        val fragment = Fragment()
        // The ID string goes into the message unchanged.
        val violation = FragmentReuseException(fragment, "0x7f01")
        assertEquals("Attempting to reuse fragment $fragment with previous ID 0x7f01", violation.message)
        assertSame(fragment, violation.fragment)
        var calls = 0
        // Kind 0 hands the violation to the policy exactly once.
        WeatherUpdateTask(StrictModePolicy { calls += 1 }, violation, 0).run()
        assertEquals(1, calls)
        // ViewFailureTask rethrows the same violation instance.
        assertSame(violation, assertThrows(FragmentReuseException::class.java) { ViewFailureTask("Host", violation, 0).run() })
    }

    @Test
    fun strictModeRejectsMissingArguments() {
        var calls = 0
        // A null ID or a null violation throws a NullPointerException, and the policy is never
        // called.
        assertThrows(NullPointerException::class.java) { FragmentReuseException(Fragment(), null) }
        assertThrows(NullPointerException::class.java) { WeatherUpdateTask(StrictModePolicy { calls += 1 }, null, 0).run() }
        assertThrows(NullPointerException::class.java) { ViewFailureTask("Host", null, 0).run() }
        assertEquals(0, calls)
    }
}
