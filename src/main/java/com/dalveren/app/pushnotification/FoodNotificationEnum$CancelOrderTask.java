package com.dalveren.app.pushnotification;

/**
 * One task code per environment constant; getCode returns it unchanged.
 */
public enum FoodNotificationEnum$CancelOrderTask {
    TEST_TASK_ID(528048),
    UAT_TASK_ID(10223),
    LIVE_TASK_ID(144955);

    private final int code;

    private FoodNotificationEnum$CancelOrderTask(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }
}
