/*
 * Drives the counter screen through Robolectric: each test starts MainActivity over a DataStore
 * holding count 0 and unlocked, taps views with real touch events, and polls the main looper until
 * the screen settles. Assertions then compare the shown text, the values read back through
 * DataStoreManager, and analytics events counted from the FirebaseAnalytics log tag. startApp must
 * write the store before setup, or the screen could open on the previous test's values.
 */
package melritix.svimph.com.melritix

import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melritix.svimph.com.melritix.helper.DataStoreManager
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MelriTixFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dataStoreManager = DataStoreManager(context)
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * Looks the fragment up on each read, so after recreate() it gives the new fragment's binding;
     * before setup there is no fragment and indexing fails.
     */
    private val binding get() = (controller.get().supportFragmentManager.fragments[0] as MelriTixFragment).binding

    // The DataStore outlives each test: each starts the app on a stored count of 0, unlocked.
    @Before
    fun startApp() {
        runBlocking {
            dataStoreManager.resetTapCount()
            dataStoreManager.updateLockState(false)
        }
        // setup() drives the activity through create, start and resume, but the stored count may
        // appear later, so the test waits for "0".
        controller.setup()
        waitUntil { shown() == "0" }
    }

    /**
     * Each of up to 500 rounds runs pending main-looper work, checks the condition, then sleeps 10
     * ms so background store work can finish; after about 5 seconds the test fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail()
    }

    // A touch as a user makes it, through the view's touch handling.
    private fun tap(view: View) {
        // A down then an up at (1,1) makes a full press, so the view's own touch handling fires
        // its click.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
    }

    private fun shown() = binding.tapCountValue.text.toString()
    private fun stored() = runBlocking { dataStoreManager.tapCount.first() }
    private fun log(tag: String = "FirebaseAnalytics") = ShadowLog.getLogsForTag(tag).map { it.msg }
    /**
     * Matches the exact text a Bundle prints for one button_name entry.
     */
    private fun events(button: String) = log().count { it == "select_content Bundle[{button_name=$button}]" }

    @Test
    fun opensCounterScreen() {
        assertEquals(context.getString(R.string.lock_text), binding.lockToggleButton.text)
        // Opening logs exactly one analytics event, the screen view, and asks for one banner.
        assertEquals(listOf("screen_view Bundle[{screen_name=MelriTixFragment}]"), log())
        assertEquals(1, log("AdView").size)
    }

    @Test
    fun tapsCountOneEachWithoutEvents() {
        repeat(3) { tap(binding.tapArea) }
        waitUntil { shown() == "3" }
        assertEquals(3, stored())
        // Taps log nothing: only the opening screen_view is there.
        assertEquals(1, log().size)
    }

    @Test
    fun removeLowersCountButNotBelowZero() {
        tap(binding.tapArea)
        waitUntil { shown() == "1" }
        tap(binding.removeCountButton)
        waitUntil { shown() == "0" }
        tap(binding.removeCountButton)
        tap(binding.tapArea)
        waitUntil { shown() == "1" }
        // The remove at 0 still logs an event but leaves the count at 0, so the next tap shows 1
        // rather than 0.
        assertEquals(2, events("remove_count"))
    }

    @Test
    fun resetShowsAndStoresZero() {
        repeat(2) { tap(binding.tapArea) }
        waitUntil { shown() == "2" }
        tap(binding.resetCountButton)
        waitUntil { shown() == "0" }
        assertEquals(0, stored())
        assertEquals(1, events("reset"))
    }

    @Test
    fun lockStopsTapsUntilUnlocked() {
        tap(binding.lockToggleButton)
        // Locking turns off clicks on the tap area; the tap made while locked must not count, so
        // the store still holds 0 after unlocking.
        waitUntil { !binding.tapArea.isClickable }
        assertTrue(runBlocking { dataStoreManager.lockState.first() })
        assertEquals(context.getString(R.string.unlock_text), binding.lockToggleButton.text)
        tap(binding.tapArea)
        tap(binding.lockToggleButton)
        waitUntil { binding.tapArea.isClickable }
        assertEquals(0, stored())
        assertEquals(context.getString(R.string.lock_text), binding.lockToggleButton.text)
        tap(binding.tapArea)
        waitUntil { shown() == "1" }
        assertEquals(2, events("lock_unlock_toggled"))
    }

    @Test
    fun keepsCountAndLockWhenRecreated() {
        tap(binding.tapArea)
        tap(binding.lockToggleButton)
        waitUntil { !binding.tapArea.isClickable }
        // A new activity and fragment must read the count and lock back from the store, without
        // logging a second toggle event.
        controller.recreate()
        waitUntil { shown() == "1" && !binding.tapArea.isClickable }
        assertEquals(context.getString(R.string.unlock_text), binding.lockToggleButton.text)
        assertEquals(1, events("lock_unlock_toggled"))
    }

    @Test
    fun incrementStopsAtIntMax() = runBlocking {
        // Gets the DataStore through the companion's getDataStore by reflection, so the count can
        // be set straight to Int.MAX_VALUE.
        val dataStore = DataStoreManager.Companion::class.java.declaredMethods
            .first { it.name == "getDataStore" }.apply { isAccessible = true }.invoke(DataStoreManager, context) as DataStore<Preferences>
        dataStore.edit { it[DataStoreManager.TAP_COUNT] = Int.MAX_VALUE }
        dataStoreManager.incrementTapCount()
        // Incrementing at the maximum keeps the count at Int.MAX_VALUE instead of wrapping to
        // Int.MIN_VALUE.
        assertEquals(Int.MAX_VALUE, stored())
    }
}
