package com.bumptech.glide.load;

import java.security.MessageDigest;

/**
 * An immutable key used to look up and set values in {@link i}.
 *
 * <p> {@link #equals(Object)} and {@link #hashCode()} are implemented using only the key
 * provided to the constructor.
 * @param <T> The type of the option's value.
 */
public final class h<T> {
    /**
     * Shared updater that leaves the digest untouched, so options made by e or f add nothing when
     * digested.
     */
    private static final b<Object> e = new b<Object>() { // from class: com.bumptech.glide.load.h.1
        @Override // com.bumptech.glide.load.h.b
        public void a(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily; two threads may both compute it, and each gets equal bytes from the same key
     * and charset.
     */
    private volatile byte[] d;
    private final String c;
    private final T a;
    private final b<T> b;

    public interface b<T> {
        void a(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    private h(String key, T value, b<T> updater) {
        this.c = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
        this.a = value;
        this.b = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
    }

    private byte[] d() {
        if (this.d == null) {
            this.d = this.c.getBytes(Key.CHARSET);
        }
        return this.d;
    }

    /**
     * Only the key string counts: two options with the same key but different defaults or updaters
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof h) {
            return this.c.equals(((h) obj).c);
        }
        return false;
    }

    public static <T> h<T> a(String key, T value, b<T> updater) {
        return new h<>(key, value, updater);
    }

    /**
     * Unchecked cast; the shared updater never reads its arguments, so one instance serves every
     * T.
     */
    private static <T> b<T> b() {
        return (b<T>) e;
    }

    public static <T> h<T> e(String key) {
        return new h<>(key, null, b());
    }

    public static <T> h<T> f(String key, T value) {
        return new h<>(key, value, b());
    }

    public T c() {
        return this.a;
    }

    public void g(T value, MessageDigest messageDigest) {
        this.b.a(d(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return this.c.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.c + "'}";
    }
}
