package cn.zenbedex.android.collect;

public class ReportTask implements Runnable {

	public final CollectorManager manager;
	public final cn.zenbedex.android.collect.source.IdSourceBase collector;

	public ReportTask(CollectorManager manager,
                      cn.zenbedex.android.collect.source.IdSourceBase source) {
		this.manager = manager;
		collector = source;
	}

	@Override
	public void run() {
		collector.register();
	}
}
