/*
 * Tests the random-number tab of MainActivity1. Bounds and a count are typed into three fields,
 * the center button draws the numbers into a list, and the right icon copies them to the clipboard
 * as comma-terminated text that copied() parses back. The cases cover input limits, the toasts for
 * bad ranges, repeats switched on through top_container03, and ascending order when results_order
 * is set.
 */
package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.decision.ui.activity.MainActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class RandomNumberTest extends AppTestBase {
    private MainActivity1 main;

    /**
     * Each test must call this first; it builds the main screen, waits, and opens the third tab so
     * that the field lookups find the random-number views.
     */
    private void open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        idle(400);
        main.findViewById(R.id.btn_mess01).performClick();
        idle(100);
    }

    private TextView field(int id) {
        return main.findViewById(id);
    }

    private void generate(String min, String max, String count) {
        field(R.id.range_min).setText(min);
        field(R.id.range_max).setText(max);
        field(R.id.range_num).setText(count);
        main.findViewById(R.id.btn_center).performClick();
    }

    /** The results as the copy icon puts them on the clipboard ("n1,n2,...,"). */
    private List<Integer> copied() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clearing first means a click that copies nothing yields an empty list rather than older
        // numbers; split drops the trailing empty piece, and the isEmpty check covers an empty
        // clipboard, where split returns one empty string.
        clipboard.setText("");
        main.findViewById(R.id.right_icon).performClick();
        List<Integer> numbers = new ArrayList<>();
        for (String n : clipboard.getText().toString().split(",")) {
            if (!n.isEmpty()) numbers.add(Integer.parseInt(n));
        }
        return numbers;
    }

    private static void assertAscending(List<Integer> numbers) {
        for (int i = 1; i < numbers.size(); i++) assertTrue(numbers.get(i - 1) <= numbers.get(i));
    }

    @Test
    public void generatesNumbersIntoTheListAndCopiesThem() throws Exception {
        open();
        generate("1", "10", "4");
        idle(100);
        ViewGroup list = main.findViewById(R.id.list_view);
        // Row width is the list's inner width; with four results each row takes half of it, two to
        // a line, so rows 0 and 1 share a top, while a single result fills the whole width.
        int rowWidth = list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
        assertEquals(4, list.getChildCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            assertEquals(rowWidth / 2, list.getChildAt(i).getWidth());
            String text = ((TextView) list.getChildAt(i).findViewById(R.id.text_content)).getText().toString();
            int n = Integer.parseInt(text);
            assertTrue(n >= 1 && n <= 10);
            shown.append(text).append(',');
        }
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        main.findViewById(R.id.right_icon).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown.toString(), clipboard.getText().toString());
        assertEquals(main.getString(R.string.wink3016), toast());

        generate("1", "10", "1");
        idle(100);
        assertEquals(1, list.getChildCount());
        assertEquals(rowWidth, list.getChildAt(0).getWidth());
    }

    @Test
    public void refusesValuesOutsideTheRanges() throws Exception {
        open();
        TextView min = field(R.id.range_min);
        // The field refuses 1000001 and is left empty, but keeps 1000000, so 1000000 is the
        // largest bound accepted; the count field refuses 1001 the same way.
        min.setText("1000001");
        assertEquals("", min.getText().toString());
        min.setText("1000000");
        assertEquals("1000000", min.getText().toString());
        field(R.id.range_num).setText("1001");
        assertEquals("", field(R.id.range_num).getText().toString());

        generate("", "", "3");
        assertEquals("请输入合理的取值范围", toast());
        generate("5", "1", "1");
        assertEquals(main.getString(R.string.wink3014), toast());
        // Five distinct numbers between 1 and 5 are refused with a toast, and the empty copy shows
        // nothing was drawn.
        generate("1", "5", "5");
        assertEquals(main.getString(R.string.wink3015), toast());
        assertTrue(copied().isEmpty());
        // With repeats allowed the same count is drawn.
        main.findViewById(R.id.top_container03).performClick();
        generate("1", "5", "5");
        assertEquals(5, copied().size());
    }

    @Test
    public void numbersRepeatOnlyWhenAllowed() throws Exception {
        open();
        generate("1", "11", "10");
        // Without repeats, all ten numbers between 1 and 11 must differ, which a set of size ten
        // confirms.
        assertEquals(10, new HashSet<>(copied()).size());

        main.findViewById(R.id.top_container03).performClick();
        generate("0", "1", "20");
        List<Integer> numbers = copied();
        assertEquals(20, numbers.size());
        // Both ends of the range are drawn, so twenty numbers repeat.
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), new HashSet<>(numbers));
    }

    @Test
    public void resultsAreSortedWhenTheSettingIsOn() throws Exception {
        open();
        main.getApp_config().setResults_order(true);
        // Fifty distinct numbers from 1 to 1000, then thirty repeating ones from 0 to 5, must both
        // come out ascending, so the sorting holds with and without duplicates.
        generate("1", "1000", "50");
        List<Integer> numbers = copied();
        assertEquals(50, new HashSet<>(numbers).size());
        assertAscending(numbers);

        main.findViewById(R.id.top_container03).performClick();
        generate("0", "5", "30");
        numbers = copied();
        assertEquals(30, numbers.size());
        assertAscending(numbers);
    }
}
