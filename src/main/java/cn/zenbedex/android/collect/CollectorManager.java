package cn.zenbedex.android.collect;

import android.content.Context;

import cn.zenbedex.android.collect.source.IdSourceBase;
import cn.zenbedex.android.collect.source.query.BinderIdSource;
import cn.zenbedex.android.identifier.source.query.CursorIdSource;
import cn.zenbedex.android.collect.source.query.HttpIdSource;
import cn.zenbedex.android.collect.source.query.IntentIdSource;
import cn.zenbedex.android.collect.source.query.MiscIdSource;
import cn.zenbedex.android.identifier.source.query.ProviderIdSource;
import cn.zenbedex.android.identifier.source.query.ReflectionIdSource;
import cn.zenbedex.android.identifier.source.query.ServiceSignatureIdSource;
import cn.zenbedex.android.collect.source.query.SystemIdSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class CollectorManager {
	private static final String label;
	 private static CollectorManager instance;
	 private static ScheduledThreadPoolExecutor executor;
	 private ResultQueue resultQueue;
	 private long startTime;

	 static {
		 label = decode("", 0);
		 instance = null;
		 executor = null;
	 }
	 
	private CollectorManager() {
	}

	 private void initCollectors(Context context) {
		 this.resultQueue = new ResultQueue();
		 CollectCallback callback = new CollectCallback(this);

		 for(IdSourceBase collector : new IdSourceBase[]{
				 new ReflectionIdSource(context, callback),
				 new IntentIdSource(context, callback),
				 new ServiceSignatureIdSource(context, callback),
				 new SystemIdSource(context, callback),
				 new BinderIdSource(context, callback),
				 new MiscIdSource(context, callback),
				 new HttpIdSource(context, callback),
				 new CursorIdSource(context, callback),
				 new ProviderIdSource(context, callback)
		 }) {
			try {
				submitTask(new ReportTask(this, collector));
			} catch (Exception ex) {
				break;
			}
		 }

	 }

	 public static void dispatchResult(CollectorManager manager, IdSourceBase source) {
		 manager.recordResult(source);
	 }

	public static CollectorManager getInstance() {
		if (instance == null)
			synchronized (CollectorManager.class) {
			 if (instance == null)
				 instance = new CollectorManager();
			}

		return instance;
	}

	 public ResultQueue getResultQueue() {
		 return this.resultQueue;
	 }

	private static void submitTask(Runnable task) {
		if (executor == null) {
			executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
		}

		executor.submit(task);
	}

	private String stackTraceOf(Exception e) {
		StringWriter writer = new StringWriter();
		PrintWriter printer = new PrintWriter(writer);
		e.printStackTrace(printer);
		printer.flush();
		return writer.toString();
	}


	private void recordResult(IdSourceBase source) {
		long endTime = System.currentTimeMillis();
		synchronized(CollectorManager.class) {

		 try {
			 if(source.isSupported() || source.getExtra() != null) {
				 this.resultQueue.add(CollectResult.fromCollector(source, endTime - this.startTime));
	          }
		 } catch (Exception e) {
			 CollectResult result = CollectResult.fromError(this.stackTraceOf(e), endTime - this.startTime);
			 this.resultQueue.add(result);
 		 }

		}

	}

	public void start(Context context) {
		try {
			startTime = System.currentTimeMillis();
			initCollectors(context);
		} catch (Exception ignored) {}
	}

	// Decodes an obfuscated string constant.
	public static String decode(String encoded, int key) {
        try {
            int byteLength = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[byteLength];

            int i = 0;
            byte obfuscateKey;
            byte prevByte;
            while(i < byteLength) {
                char firstChar = chars[i << 1];
                char secondChar = chars[(i << 1) + 1];

                int index = ("".indexOf(secondChar) | "".indexOf(firstChar) << 4);
                bytes[i] = (byte)(index);
                i++;
            }

            obfuscateKey = (byte)(key ^ 45);

            bytes[0] ^= 83;
            prevByte = bytes[0];

            for(i = 1; i < byteLength; ++i) {
                byte currentByte = bytes[i];
                bytes[i] = (byte)(prevByte ^ bytes[i] ^ obfuscateKey);
                prevByte = currentByte;
            }

            String result = new String(bytes, "");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
