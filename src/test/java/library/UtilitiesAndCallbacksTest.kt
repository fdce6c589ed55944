/*
 * Covers the small helpers and a few callback roles. It checks ordering and cycle detection in
 * DependencyGraph, clamping and blending in FloatArrayInterpolator, and the ranges of
 * RandomProvider. It also checks equality of FieldDescriptor and the marker animator listener. The
 * last test hands LocationHandler and CallbackAdapter to a Task, a ResultScreen and a
 * ResultFragment and checks that each call reaches its owner.
 */
package library

import android.animation.ValueAnimator
import android.app.Activity
import androidx.activity.result.ActivityResult
import app.database.CallbackAdapter
import app.database.LocationHandler
import app.fragments.ResultFragment
import app.screens.ResultScreen
import collection.CompactMap
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.TopicOperation
import com.google.firebase.messaging.TopicsSubscriber
import graph.DependencyGraph
import interpolation.FloatArrayInterpolator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import proto.descriptor.FieldDescriptor
import random.provider.RandomProvider
import ui.animation.MarkerAnimatorUpdateListener

/** The small utilities; the other callback roles of LocationHandler and CallbackAdapter. */
@RunWith(RobolectricTestRunner::class)
class UtilitiesAndCallbacksTest {
    @Test
    fun dependencyGraphPutsDependenciesFirstAndRejectsCycles() {
        val graph = DependencyGraph()
        // The map is filled directly: each key lists what it depends on.
        @Suppress("UNCHECKED_CAST") val dependencies = graph.dependencies as CompactMap<Any, Any>
        dependencies["app"] = arrayListOf("ui", "db")
        dependencies["ui"] = arrayListOf("db")
        val order = ArrayList<Any>()
        // visit goes depth first and adds a node only after its dependencies. From app it reaches
        // ui, then db, adds db and then ui, skips db as already visited, and ends with app.
        graph.visit("app", order, HashSet<Any>())
        assertEquals(listOf("db", "ui", "app"), order)
        // db now depends on app, which closes the loop app, ui, db, app.
        dependencies["db"] = arrayListOf("app")
        val e = assertThrows(RuntimeException::class.java) { graph.visit("app", ArrayList<Any>(), HashSet<Any>()) }
        assertEquals("This graph contains cyclic dependencies", e.message)
    }

    @Test
    fun interpolatorClampsItsEndsAndBlendsBetweenValues() {
        // The four values sit evenly at 0, 1/3, 2/3 and 1, and inputs outside 0 to 1 clamp to the
        // end values.
        val curve = object : FloatArrayInterpolator(floatArrayOf(0f, 0.2f, 0.8f, 1f)) {}
        assertEquals(listOf(0f, 0f, 1f, 1f), listOf(-1f, 0f, 1f, 2f).map { curve.getInterpolation(it) })
        // 0.5 lies halfway between 1/3 and 2/3, so it blends 0.2 and 0.8 into 0.5. 5/6 lies
        // halfway between 2/3 and 1, giving 0.9.
        assertEquals(0.5f, curve.getInterpolation(0.5f), 1e-5f)
        assertEquals(0.9f, curve.getInterpolation(5 / 6f), 1e-5f)
    }

    @Test
    fun smallValuesStayInRangeCompareByContentAndPassOn() {
        val random = RandomProvider()
        repeat(200) {
            // The two-argument form excludes its upper bound, and the one-argument form yields 0
            // to 9. 200 rounds give both many chances to leave the range.
            assertTrue(random.nextInt(3, 7) in 3..6)
            assertTrue(random.nextInt(10) in 0..9)
        }
        assertEquals(0, random.nextBits(0))

        val id = FieldDescriptor.of("id")
        // Descriptors compare by name and property map, and of gives an empty map.
        assertEquals(id, FieldDescriptor("id", HashMap()))
        assertEquals(id.hashCode(), FieldDescriptor("id", HashMap()).hashCode())
        assertNotEquals(id, FieldDescriptor.of("name"))
        assertNotEquals(id, FieldDescriptor("id", mapOf<Class<*>, Any>(String::class.java to 1)))

        val seen = mutableListOf<Int>()
        val animator = ValueAnimator.ofInt(0, 3000).setDuration(3000)
        animator.addUpdateListener(MarkerAnimatorUpdateListener { seen += it })
        // A listener built with null must not throw when called, and the other listener records
        // the one update.
        animator.addUpdateListener(MarkerAnimatorUpdateListener(null))
        animator.currentPlayTime = 1500
        assertEquals(listOf(animator.animatedValue), seen)
    }

    @Test
    fun callbackRolesReachTheirOwners() {
        val subscriber = TopicsSubscriber()
        for (topic in listOf("news", "sport")) subscriber.addToTopicOperationQueue(TopicOperation("S", topic))
        subscriber.startTopicsSyncIfNecessary()
        val source = TaskCompletionSource<Any?>()
        // LocationHandler, made with "news", is the continuation that gets the subscriber once the
        // source succeeds. Of the two queued topics, only "sport" ends up subscribed.
        val done = source.task.onSuccessTask(LocationHandler("news"))
        source.setResult(subscriber)
        assertTrue(done.isSuccessful)
        assertEquals(setOf("sport"), subscriber.subscribedTopics)

        val screen = Robolectric.buildActivity(ResultScreen::class.java).setup().get()
        // The same class also serves as an activity-result callback, passing the result on to its
        // screen.
        LocationHandler(screen).onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        assertTrue(screen.resultHandled)
        val fragment = ResultFragment()
        // CallbackAdapter passes a result on to its fragment even when the result is
        // RESULT_CANCELED.
        CallbackAdapter(fragment).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertTrue(fragment.resultHandled)
    }
}
