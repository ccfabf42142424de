/*
 * Declares which reporting route, OUT or INNER, applies by default and to image and network
 * monitoring, with static helpers grouped in ReportTypes.
 */
package com.dalveren.luban.provider;

import androidx.annotation.Keep;

/**
 * Description: 配置模块上报的方式, 是走自己还是走池子
 */
@Keep
public interface ReportTypeProvider {

    enum ReportType {
        OUT, INNER
    }

    ReportType defaultReportType();

    ReportType imageMonitor();

    ReportType networkMonitor();

    /**
     * Each helper returns INNER for any provider, including null, because the argument is never
     * read.
     */
    final class ReportTypes {
        public static ReportType forDefault(ReportTypeProvider provider) {
            return ReportType.INNER;
        }

        public static ReportType forImageMonitor(ReportTypeProvider provider) {
            return ReportType.INNER;
        }

        public static ReportType forNetworkMonitor(ReportTypeProvider provider) {
            return ReportType.INNER;
        }
    }
}
