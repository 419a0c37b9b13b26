/*
 * AndroidX ConstraintSet under the obfuscated name the code uses.
 */
package androidx.constraintlayout.widget;

public class c_2 extends ConstraintSet {
}
