/*
 * Holds one report strategy; execute() runs its report() on the calling thread.
 */
package com.dalveren.xlog.strategy;

import com.dalveren.xlog.interfaces.ILogReportStrategy;

public class StrategyRunner {

  private ILogReportStrategy strategy;

  public StrategyRunner(ILogReportStrategy strategy) {
    this.strategy = strategy;
  }

  public void execute() {
    strategy.report();
  }
}
