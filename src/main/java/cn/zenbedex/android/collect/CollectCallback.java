package cn.zenbedex.android.collect;

public class CollectCallback implements cn.zenbedex.android.collect.source.ResultListener {
	public final CollectorManager collector;
	public CollectCallback(CollectorManager manager) {
		collector = manager;
	}

	@Override
	public void onResult(cn.zenbedex.android.collect.source.IdSourceBase source) {
		CollectorManager.dispatchResult(collector, source);
	}
}
