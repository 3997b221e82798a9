/*
 * Gathers static set helpers behind one public class: each method passes its arguments unchanged
 * to the same-named method in SetsKt__SetsKt, SetsKt__SetsJVMKt or the parent SetsKt___SetsKt and
 * returns that result.
 */
package kotlin.collections;

import java.util.Set;

public final class SetsKt extends SetsKt___SetsKt {
   public static Set b() {
      return SetsKt__SetsKt.b();
   }

   public static Set a(Object element) {
      return SetsKt__SetsJVMKt.a(element);
   }

   public static Set e(Object... elements) {
      return SetsKt__SetsKt.e(elements);
   }

   public static Set d(Object... elements) {
      return SetsKt__SetsKt.d(elements);
   }

   /**
    * f and g pass both the set and the iterable through to the parent class.
    */
   public static Set f(Set set, Iterable elements) {
      return SetsKt___SetsKt.f(set, elements);
   }

   public static Set g(Set set, Iterable elements) {
      return SetsKt___SetsKt.g(set, elements);
   }
}
