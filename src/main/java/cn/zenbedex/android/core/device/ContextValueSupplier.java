package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

/**
 * 使用当前的Context做为唯一参数的Supplier
 *
 */
public final class ContextValueSupplier implements ThrowingSupplier {
    /** Context对象 */
    private Context context;

    /**
     * 带Context对象的构造函数
     */
    private ContextValueSupplier(Context context) {
        this.context = context;
    }

    /**
     * 获取{@link ContextValueSupplier}的实例
     * 
     */
    public static ContextValueSupplier of(Context context) {
        return new ContextValueSupplier(context);
    }

    @Override
    public Object call() {
        return CallTargets.getMacAddress(context);
    }
}
