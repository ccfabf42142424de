/*
 * Manages DBBIReport rows with String keys and works on the ones whose endpoint is /batchrecord as
 * a queue ordered by timestamp. It can count them, read the oldest N, and delete those same N.
 * deleteFirstBatch reuses getFirstBatch, so both pick the same rows as long as the table does not
 * change between the read and the delete.
 */
package com.dalveren.app.database.orm.dao;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalveren.app.database.orm.bean.DBBIReport;
import com.dalveren.app.util.ListUtils;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BIReportDao extends BaseDao<DBBIReport, String> {

    private static final String TAG = "BIReportDao";

    public BIReportDao(DatabaseManager databaseManager) {
        super(databaseManager, DBBIReport.class);
    }

    // Deletes the oldest batch-record reports, up to the given count
    public void deleteFirstBatch(final long count) {
        try {
            Dao<DBBIReport, String> dao = this.getDao();
            // Reads the oldest rows first and then deletes them by id, so the delete removes
            // exactly what getFirstBatch returned.
            List<DBBIReport> reports = this.getFirstBatch(count);
            DeleteBuilder<DBBIReport, String> builder = dao.deleteBuilder();
            // ListUtils.map turns each report into its getId() value, and those values make up the
            // IN list for the delete.
            builder.where().in("id", ListUtils.map(reports, new ListUtils.Mapper<Integer, DBBIReport>() {
                @Override
                public Integer map(DBBIReport report) {
                    return report.getId();
                }
            }));
            builder.delete();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

    }

    public List<DBBIReport> getFirstBatch(long count) {
        List<DBBIReport> result = new ArrayList<>();

        try {
            QueryBuilder<DBBIReport, String> builder = this.getDao().queryBuilder();
            // Ascending timestamp puts the oldest reports first, and limit caps the count. With
            // count 3 and five matching rows, for example, the three earliest come back.
            builder.limit(count).orderBy("timestamp", true);
            builder.where().eq("endpoint", "/batchrecord");
            result = builder.query();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            result = new ArrayList<>();
        }

        return result;
    }

    /**
     * Counts only /batchrecord rows and returns 0 on failure, so an error looks the same as an
     * empty queue.
     */
    public long countBatchRecords() {
        long count = 0L;

        try {
            QueryBuilder<DBBIReport, String> builder = this.getDao().queryBuilder();
            builder.where().eq("endpoint", "/batchrecord");
            count = builder.countOf();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            count = 0L;
        }

        return count;
    }
}
