package cn.zenbedex.android.core.callback;

public interface ThrowingSupplier {
    Object call() throws Throwable;
}
