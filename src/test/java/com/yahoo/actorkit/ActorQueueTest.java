package com.yahoo.actorkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ActorQueueTest {

    private final ExecutorQueue pool = new ExecutorQueue("test pool", 8);

    @Test
    public void actorRunsSubmittedWorkOneAtATimeInOrder() throws Exception {
        final Actor actor = new Actor("serial", pool);
        final List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
        final AtomicInteger running = new AtomicInteger();
        final AtomicBoolean overlapped = new AtomicBoolean();
        final AtomicBoolean wrongActor = new AtomicBoolean();
        Future<Void> last = null;
        for (int i = 0; i < 20; i++) {
            final int n = i;
            last = actor.submit(new Runnable() {
                @Override
                public void run() {
                    if (running.incrementAndGet() > 1) {
                        overlapped.set(true);
                    }
                    if (Actor.current() != actor) {
                        wrongActor.set(true);
                    }
                    order.add(n);
                    running.decrementAndGet();
                }
            });
        }
        last.get(5, TimeUnit.SECONDS);

        assertFalse(overlapped.get());
        assertFalse(wrongActor.get());
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            expected.add(i);
        }
        assertEquals(expected, order);
    }

    @Test
    public void executeWaitsForEarlierWorkAndRunsInlineWhenReentered() throws Exception {
        final Actor actor = new Actor("serial", pool);
        final List<String> order = Collections.synchronizedList(new ArrayList<String>());
        actor.submit(new Runnable() {
            @Override
            public void run() {
                sleep(100);
                order.add("submitted");
            }
        });
        actor.execute(new Runnable() {
            @Override
            public void run() {
                order.add("executed");
                // a call from the actor's own thread must not wait on itself
                actor.execute(new Runnable() {
                    @Override
                    public void run() {
                        order.add("nested");
                    }
                });
            }
        });

        assertEquals(java.util.Arrays.asList("submitted", "executed", "nested"), order);
        assertEquals(null, Actor.current());
    }

    @Test
    public void actorRunsLaterWorkAfterExecutedWorkThrows() throws Exception {
        Actor actor = new Actor("serial", pool);
        try {
            actor.execute(new Runnable() {
                @Override
                public void run() {
                    throw new IllegalStateException("failed work");
                }
            });
        } catch (IllegalStateException expected) {
        }
        final AtomicInteger ran = new AtomicInteger();
        actor.submit(new Runnable() {
            @Override
            public void run() {
                ran.incrementAndGet();
            }
        }).get(5, TimeUnit.SECONDS);
        assertEquals(1, ran.get());
    }

    @Test
    public void deferredQueueHoldsWorkUntilResumed() throws Exception {
        Actor actor = new Actor("owner", pool);
        Actor.DeferredQueue deferred = actor.createDeferredQueue("deferred");
        final AtomicInteger ran = new AtomicInteger();
        Future<Void> held = deferred.submit(new Runnable() {
            @Override
            public void run() {
                ran.incrementAndGet();
            }
        });
        sleep(100);
        assertEquals(0, ran.get());
        assertFalse(held.isDone());

        deferred.resume();
        held.get(5, TimeUnit.SECONDS);
        assertEquals(1, ran.get());

        // once resumed, work goes straight through
        deferred.submit(new Runnable() {
            @Override
            public void run() {
                ran.incrementAndGet();
            }
        }).get(5, TimeUnit.SECONDS);
        assertEquals(2, ran.get());
    }

    @Test
    public void parentActorGoesOnAfterWorkHandedUpByChildQueues() throws Exception {
        Actor parent = new Actor("parent", pool);
        Actor child = new Actor("child", parent);
        Actor.DeferredQueue deferred = parent.createDeferredQueue("deferred");
        deferred.resume();
        final AtomicInteger ran = new AtomicInteger();
        Runnable count = new Runnable() {
            @Override
            public void run() {
                ran.incrementAndGet();
            }
        };
        child.submit(count).get(5, TimeUnit.SECONDS);
        child.submit(count).get(5, TimeUnit.SECONDS);
        deferred.schedule(count, 10).get(5, TimeUnit.SECONDS);
        parent.submit(count).get(5, TimeUnit.SECONDS);
        assertEquals(4, ran.get());
    }

    @Test
    public void scheduledWorkRunsAfterTheDelayAndCancelStopsIt() throws Exception {
        final AtomicInteger ran = new AtomicInteger();
        Runnable count = new Runnable() {
            @Override
            public void run() {
                ran.incrementAndGet();
            }
        };
        long start = System.nanoTime();
        Future<Void> scheduled = pool.schedule(count, 150);
        scheduled.get(5, TimeUnit.SECONDS);
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 140);
        assertEquals(1, ran.get());

        Future<Void> cancelled = pool.schedule(count, 150);
        cancelled.cancel(false);
        sleep(400);
        assertEquals(1, ran.get());
        assertSame(true, cancelled.isCancelled());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
