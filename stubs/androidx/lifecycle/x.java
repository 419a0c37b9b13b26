/*
 * AndroidX ViewModel under the obfuscated name the code uses (base class and return type of its
 * view models).
 */
package androidx.lifecycle;

public class x extends ViewModel {
}
