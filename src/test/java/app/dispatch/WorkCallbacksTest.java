/*
 * Checks two callbacks that need no Android runtime, so no Robolectric runner is used: a work step
 * that returns the module hub's current result, and an ad revenue listener.
 */
package app.dispatch;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.applovin.mediation.MaxAdRevenueListener;
import com.kika.modulesystem.workman.WorkMan;

import org.junit.Test;

public final class WorkCallbacksTest {

    @Test
    public void workYieldsTheHubsResultForAClassState() {
        Object result = new Object();
        gf.ModuleHub.getInstance().setResult(result);
        WorkMan.WorkNextCallback next = TypedDispatcher.KIND_13;
        assertSame(result, next.work(String.class));
        // A state that is not a Class must throw ClassCastException.
        assertThrows(ClassCastException.class, () -> next.work("not a class"));
    }

    @Test
    public void adRevenueIsTakenWithoutFailing() {
        MaxAdRevenueListener listener = TypedDispatcher.KIND_12;
        listener.onAdRevenuePaid(null);
    }
}
