package app.data.store;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableDaoTest {
    public static class Item extends DataModel {
        String name;

        Item(String name) { this.name = name; }
    }

    private static List<String> names(List<Item> items) {
        List<String> out = new ArrayList<>();
        for (Item item : items) out.add(item.name);
        return out;
    }

    @Test
    public void storedRowsAreReadBackByFilterAndReplacedWhenAsked() {
        TableDao<Item> dao = new TableDao<>(RuntimeEnvironment.getApplication(), "tb_banner");
        dao.insertList(Arrays.asList(new Item("a"), new Item("b")), false, "home");
        dao.insertItem(new Item("o'x"), false, "other's");

        assertEquals(Arrays.asList("a", "b"), names(dao.selectItems(new Item(""), "home")));
        assertEquals(Arrays.asList("o'x"), names(dao.selectItems(new Item(""), "other's")));

        dao.insertItem(new Item("c"), true, "home");
        assertEquals(Arrays.asList("c"), names(dao.selectItems(new Item(""), "home")));
        assertEquals(2, dao.selectItems(new Item(""), "").size());
    }
}
