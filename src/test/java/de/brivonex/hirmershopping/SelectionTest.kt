/*
 * Drives the two selection screens reached from the drawer menu, categories and brands, against
 * the shop data served for tests. Each screen is opened through tapMenuEntry, and its recycler
 * views are laid out by hand so their rows get bound. The tests check the row order, the text
 * colour that follows the header image, the scroll bar's letter and the page a tapped entry loads.
 * They also check that both adapters give a blank letter for a title of blanks, and that the
 * fragment's argument bundle survives a round trip through a Parcel.
 */
package de.brivonex.hirmershopping

import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.turingtechnologies.materialscrollbar.AlphabetIndicator
import com.turingtechnologies.materialscrollbar.DragScrollBar
import de.brivonex.hirmershopping.logic.ICategory
import de.brivonex.hirmershopping.networking.models.ApiCategory
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.ui.adapter.CategorySelectionItemsAdapter
import de.brivonex.hirmershopping.ui.adapter.SelectionItemsAdapter
import de.brivonex.hirmershopping.ui.fragments.BaseSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SelectionTest : AppTest() {

    /**
     * Launches MainActivity and taps the drawer entry. It then returns the view of whatever
     * fragment sits in main_fragment_container; requireView throws if that fragment has no view
     * yet.
     */
    private fun open(entry: String): Pair<MainActivity, android.view.View> {
        val activity = launch(MainActivity::class.java)
        activity.tapMenuEntry(entry)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!.requireView()
        return activity to screen
    }

    /**
     * A measure spec of 0 is UNSPECIFIED with size 0. Laying out at 1000 by 5000 pixels gives the
     * list room to bind its rows, and idling runs the work it posted, so the children exist before
     * texts or withText read them.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun categoriesExpandWithTheHeaderImagesColoursAndLeavesOpenTheirPages() {
        val (activity, screen) = open("Kategorien")
        val list = screen.findViewById<RecyclerView>(R.id.categoryRecyclerView)
        layOut(list)
        // Only visible text views count, so an expanded category would add its subcategories to
        // this list; none is open yet.
        assertEquals(listOf("Hemden", "Hosen", "Schuhe"), list.texts())
        assertEquals("Kategorien", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())

        // The header image is light, so the categories take the colours for a light theme.
        val header = screen.visibleViews().filterIsInstance<ImageView>().first()
        // The header image arrives in the background. The test waits for its drawable before
        // checking the text colour, which is chosen from the image.
        waitUntil("header image") { header.drawable is Drawable }
        waitUntil("font colour") {
            screen.withText("Hemden").currentTextColor == ContextCompat.getColor(app, R.color.colorFontSelectionDarkDefault)
        }

        // A title of blanks has no letter.
        (list.adapter as CategorySelectionItemsAdapter).let { it.items[2].mTitle.set("  "); assertEquals(' ', it.getCharacterForElement(2)) }

        // Tapping a category expands it in place with a nested subcategoryRecyclerView. Both the
        // outer list and the nested one need another layout pass before the subcategory row can be
        // found.
        screen.withText("Hemden").performClick()
        layOut(list)
        list.findViewById<RecyclerView>(R.id.subcategoryRecyclerView).let { layOut(it) }
        screen.withText("Businesshemden").performClick()
        // Tapping a leaf subcategory loads its page in the web view. waitForPage compares only the
        // prefix, so parameters appended after it do not matter.
        activity.waitForPage("https://dev.shop-stage.example/hemden/business")

        // The selection's arguments are read back from a parcel when Android restores the app.
        val category = com.google.gson.Gson().fromJson("{\"title\":\"Hemden\",\"subcategories\":[]}", ApiCategory::class.java)
        // Writing the bundle into a parcel and reading it back from position 0 forces the
        // categories to be flattened and rebuilt. A bundle kept in memory would skip that step.
        val parcel = android.os.Parcel.obtain()
        BaseSelectionFragment.getBundle("Kategorien", arrayListOf<ICategory>(category), null, null).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set before the first read so the bundle can recreate ApiCategory,
        // which is an app class rather than a framework one.
        val restored = android.os.Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = ApiCategory::class.java.classLoader }
        assertEquals("Hemden", restored.getParcelableArrayList<ICategory>(BaseSelectionFragment.KEY_CATEGORIES)!!.single().title)
        // The parcel is returned to Android's pool only after its last read.
        parcel.recycle()
    }

    @Test
    fun brandsAreSortedAndTheScrollBarShowsTheLetter() {
        val (activity, screen) = open("Marken")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        layOut(list)
        // The brands appear in alphabetical order.
        assertEquals(listOf("Alberto", "Boss", "Eterna", "Strellson"), list.texts())

        val bar = screen.findViewById<DragScrollBar>(R.id.scrollBar)
        // The scroll bar also needs a size. A touch at y 399, one pixel above the bottom of its
        // 400-pixel height, drags it to the end of the list, where the last brand, Strellson,
        // gives the letter S.
        bar.layout(0, 0, 60, 400)
        val time = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 30f, 399f, 0))
        // single also proves that exactly one indicator is visible.
        val indicator = screen.visibleViews().filterIsInstance<AlphabetIndicator>().single()
        assertEquals("S", indicator.text.toString())
        // A title of blanks has no letter.
        val adapter = list.adapter as SelectionItemsAdapter
        adapter.items[0].mTitle.set("  ")
        assertEquals(' ', adapter.getCharacterForElement(0))

        screen.withText("Boss").performClick()
        // Tapping a brand loads its page on the shop host the tests use.
        activity.waitForPage("https://dev.shop-stage.example/marken/boss")
    }
}
