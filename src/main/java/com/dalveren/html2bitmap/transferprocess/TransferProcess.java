/*
 * Base for pipeline stages, each holding the current chain and request. proceed passes the request
 * to the next stage in the chain's list or, from the last stage, clears every stage through
 * clearAll.
 */
package com.dalveren.html2bitmap.transferprocess;

import com.dalveren.html2bitmap.chain.ProcessChain;
import com.dalveren.html2bitmap.request.BitmapRequest;

import java.util.List;

public abstract class TransferProcess {

    public ProcessChain chain;

    public BitmapRequest request;

    public abstract void handle(BitmapRequest r, ProcessChain c);

    public abstract void clear();

    public void proceed() {
        if (chain == null) {
            return;
        }

        List<TransferProcess> temp = chain.getProcesses();
        if (temp == null || temp.isEmpty()) {
            return;
        }

        // indexOf gives -1 for a stage not in the list, which passes the first test and hands the
        // request to element 0.
        int index = temp.indexOf(this);
        if (index < temp.size() - 1) {
            temp.get(index + 1).handle(request, chain);
        } else if (index == temp.size() - 1) {
            chain.clearAll();
        }
    }
}
