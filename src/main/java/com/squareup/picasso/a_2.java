/*
 * Base state for one image load: it keeps the Picasso instance, the request o_2 and a weakly held
 * target, and subclasses report the outcome through b (bitmap and source) or c (exception). a()
 * sets flag l, which l() reads back.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract class a_2 {

    boolean k;
    boolean l;
    final Picasso a;
    final o_2 b;
    // Weak reference to the target, registered with the Picasso instance's reference queue.
    final WeakReference c;
    final int e;
    final int f;
    final boolean d;
    final int g;
    final Drawable h;
    final String i;
    final Object j;

    a_2(Picasso picasso, Object target, o_2 b, int e, int f, int g, Drawable h, String i, Object j, boolean d) {
        a = picasso;
        this.b = b;
        // A null target leaves c null, so k() returns null; otherwise the wrapper is enqueued on
        // picasso.j once the target is collected.
        c = target == null ? null : new a_3(this, target, picasso.j);
        this.e = e;
        this.f = f;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
        // Falls back to the action itself, so j() never returns null.
        this.j = j == null ? this : j;
    }

    void a() {
        l = true;
    }

    abstract void b(Bitmap bitmap, Picasso.LoadedFrom loadedFrom);

    abstract void c(Exception exception);

    String d() {
        return i;
    }

    int e() {
        return e;
    }

    int f() {
        return f;
    }

    Picasso g() {
        return a;
    }

    Picasso.Priority h() {
        return b.t;
    }

    o_2 i() {
        return b;
    }

    Object j() {
        return j;
    }

    Object k() {
        Reference reference = this.c;
        return reference == null ? null : reference.get();
    }

    boolean l() {
        return l;
    }

    boolean m() {
        return k;
    }

    /**
     * Keeps the owning action so that code draining the queue can map a collected target back to
     * its action.
     */
    static class a_3 extends WeakReference {
        final a_2 a;

        a_3(a_2 owner, Object referent, ReferenceQueue queue) {
            super(referent, queue);
            a = owner;
        }
    }
}
