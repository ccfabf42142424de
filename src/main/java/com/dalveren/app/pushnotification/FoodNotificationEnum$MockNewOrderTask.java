package com.dalveren.app.pushnotification;

/**
 * One task code per environment constant; getCode returns it unchanged.
 */
public enum FoodNotificationEnum$MockNewOrderTask {
    TEST_TASK_ID(539881),
    UAT_TASK_ID(14271),
    LIVE_TASK_ID(151414);

    private final int code;

    private FoodNotificationEnum$MockNewOrderTask(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }
}
