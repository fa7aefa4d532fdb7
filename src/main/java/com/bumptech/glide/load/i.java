/*
 * Holds option values keyed by option and serves as a cache key: equality and hash come from the
 * map, and the digest is fed each entry through its option's own updater.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class i implements Key {
    private final androidx.collection.ArrayMap<h<?>, Object> b = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    @Override // com.bumptech.glide.load.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int index = 0; index < this.b.size(); index++) {
            f(this.b.keyAt(index), this.b.valueAt(index), messageDigest);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof i) {
            return this.b.equals(((i) obj).b);
        }
        return false;
    }

    private static <T> void f(h<T> option, Object value, MessageDigest messageDigest) {
        option.g((T) value, messageDigest);
    }

    public <T> T c(h<T> option) {
        // containsKey rather than a null check, so a value stored as null is returned as null
        // instead of the option's default.
        return this.b.containsKey(option) ? (T) this.b.get(option) : option.c();
    }

    public void d(i options) {
        // Entries from the other set replace any with the same option here.
        this.b.putAll((androidx.collection.SimpleArrayMap<h<?>, Object>) options.b);
    }

    public <T> i e(h<T> option, T value) {
        this.b.put(option, value);
        return this;
    }

    @Override
    public int hashCode() {
        return this.b.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.b + '}';
    }
}
