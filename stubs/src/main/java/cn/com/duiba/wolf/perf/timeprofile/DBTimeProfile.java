/*
 * Stand-in for the Duiba wolf DBTimeProfile, which no package registry serves.
 * A per-thread timer: enter starts a named step, release ends the latest one and logs its time.
 */
package cn.com.duiba.wolf.perf.timeprofile;

import java.util.ArrayDeque;
import java.util.Deque;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBTimeProfile {

    private static final Logger log = LoggerFactory.getLogger(DBTimeProfile.class);

    private static final ThreadLocal<Deque<Object[]>> STEPS = ThreadLocal.withInitial(ArrayDeque::new);

    public static void enter(String name) {
        STEPS.get().push(new Object[]{name, System.currentTimeMillis()});
    }

    public static void release() {
        Deque<Object[]> steps = STEPS.get();
        if (steps.isEmpty()) {
            return;
        }
        Object[] step = steps.pop();
        log.debug("{} took {} ms", step[0], System.currentTimeMillis() - (Long) step[1]);
        if (steps.isEmpty()) {
            STEPS.remove();
        }
    }
}
