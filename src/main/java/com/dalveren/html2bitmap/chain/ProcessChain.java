/*
 * Drives one render request through an ordered list of TransferProcess stages, shared through a
 * singleton. getProcesses appends the WebRenderProcess and BitmapProcess singletons when they are
 * missing, so they follow any entries already present, in that order. start hands the request to
 * element 0, and each stage calls proceed to reach the next. The last stage's proceed triggers
 * clearAll, which clears every stage.
 */
package com.dalveren.html2bitmap.chain;

import com.dalveren.html2bitmap.request.BitmapRequest;
import com.dalveren.html2bitmap.transferprocess.BitmapProcess;
import com.dalveren.html2bitmap.transferprocess.TransferProcess;
import com.dalveren.html2bitmap.transferprocess.WebRenderProcess;

import java.util.ArrayList;
import java.util.List;

public class ProcessChain {
  public List<TransferProcess> processes;

  public List<TransferProcess> getProcesses() {
    ArrayList<TransferProcess> toAdd = new ArrayList<>();
    if (!processes.contains(WebRenderProcess.getInstance())) {
      toAdd.add(WebRenderProcess.getInstance());
    }
    if (!processes.contains(BitmapProcess.getInstance())) {
      toAdd.add(BitmapProcess.getInstance());
    }
    // This mutates the field itself, so later calls find both stages present and add nothing.
    processes.addAll(toAdd);
    return processes;
  }

  public void clearAll() {
    List<TransferProcess> transferProcesses;
    if ((transferProcesses = getProcesses()) == null || transferProcesses.isEmpty()) {
      return;
    }
    for (TransferProcess transferProcess : transferProcesses) {
      transferProcess.clear();
    }
  }

  public void start(BitmapRequest request) {
    getProcesses().get(0).handle(request, this);
  }

  public static final class Singleton {
    public static final ProcessChain INSTANCE = new ProcessChain();

    public static ProcessChain getInstance() {
      return INSTANCE;
    }
  }

  public ProcessChain() {
    this.processes = new ArrayList<>();
  }

  public static ProcessChain getInstance() {
    return Singleton.getInstance();
  }
}
