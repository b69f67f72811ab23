// Stand-in for androidx.annotation.RecentlyNonNull, which lives only in the Android SDK's stub jar.
package androidx.annotation;

public @interface RecentlyNonNull {
}
