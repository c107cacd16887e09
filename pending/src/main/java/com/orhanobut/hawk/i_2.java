package com.orhanobut.hawk;

/**
 * Contract behind g_2. Both the placeholder and the built storage implement it.
 */
public interface i_2  {

    /**
     * Checks if the key has an associated value in the storage.
     */
    boolean c(String key);

    /**
     * @return The number of holding elements.
     */
    long count();

    /**
     * Removes the value stored under the given key.
     */
    boolean a(String key);

    /**
     * Removes all stored elements.
     */
    boolean d();

    /**
     * Checks if the storage is built.
     */
    boolean e();

    void f();

    <T> T get(String key);

    /**
     * Returns the element stored under the given key, or the given default value.
     */
    <T> T g(String key, T defaultValue);

    <T> boolean b(String key, T value);

    /**
     * Placeholder installed before building. Every method throws IllegalStateException except e(),
     * which just reports false.
     */
    class a_2 implements i_2 {
        private void h() {
            throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
        }

        @Override public boolean a(String key) {
            h();
            // Never reached, because h() always throws. Java still requires a return value.
            return false;
        }

        @Override
        public <T> boolean b(String key, T value) {
            h();
            return false;
        }

        @Override public boolean c(String key) {
            h();
            return false;
        }

        @Override public long count() {
            h();
            return 0;
        }

        @Override public boolean d() {
            h();
            return false;
        }

        /**
         * This is the only method that does not throw, so callers can check the build state at any
         * time.
         */
        @Override public boolean e() {
            return false;
        }

        @Override public void f() {
            h();
        }

        @Override
        public <T> T g(String key, T defaultValue) {
            h();
            return null;
        }

        @Override public <T> T get(String key) {
            h();
            return null;
        }
    }
}
