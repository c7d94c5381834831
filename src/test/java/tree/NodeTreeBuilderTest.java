/*
 * Builds MainActivity from a level map and checks the static NodeTree it produces. Each entry's
 * parent is the nearest earlier entry one level up, and level-0 entries have none.
 */
package tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.pririlin.CriminalLawAct1967.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NodeTreeBuilderTest {

    @Test
    public void levelMapBuildsParentsFromTheLevels() {
        Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("DUMMY_NODES", new int[]{0, 1, 2, 1, 0, 1, 1})).setup();
        NodeTree tree = MainActivity.nodeTree;
        // In the map 0,1,2,1,0,1,1, entry 3 (level 1) goes back to entry 0, entry 4 at level 0 is
        // a root, and entries 5 and 6 attach to 4. With this map, visibleList holds only the two
        // roots.
        assertNull(tree.getParent(0L));
        assertEquals(0L, tree.getParent(1L));
        assertEquals(1L, tree.getParent(2L));
        assertEquals(0L, tree.getParent(3L));
        assertNull(tree.getParent(4L));
        assertEquals(4L, tree.getParent(5L));
        assertEquals(4L, tree.getParent(6L));
        assertEquals(2, tree.getLevel(2L));
        assertEquals(java.util.Arrays.asList(1L, 3L), tree.getChildren(0L));
        assertEquals(java.util.Arrays.asList(0L, 4L), tree.visibleList());
    }
}
