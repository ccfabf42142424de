package com.dalveren.app.pushnotification;

/**
 * Shopee Food task codes, one enum per task kind.
 */
public final class FoodNotificationEnum {

    /**
     * One task code per environment constant; getCode returns it unchanged.
     */
    public enum NewOrderTask {
        TEST_TASK_ID(528047),
        UAT_TASK_ID(10224),
        LIVE_TASK_ID(144954);

        private final int code;

        private NewOrderTask(int code){
            this.code = code;
        }

        public int getCode(){
            return code;
        }
    }

    /**
     * One task code per environment constant; getCode returns it unchanged.
     */
    public enum CancelOrderTask {
        TEST_TASK_ID(528048),
        UAT_TASK_ID(10223),
        LIVE_TASK_ID(144955);

        private final int code;

        private CancelOrderTask(int code){
            this.code = code;
        }

        public int getCode(){
            return code;
        }
    }

    /**
     * One task code per environment constant; getCode returns it unchanged.
     */
    public enum MockNewOrderTask {
        TEST_TASK_ID(539881),
        UAT_TASK_ID(14271),
        LIVE_TASK_ID(151414);

        private final int code;

        private MockNewOrderTask(int code){
            this.code = code;
        }

        public int getCode(){
            return code;
        }
    }

    private FoodNotificationEnum() {
    }
}
