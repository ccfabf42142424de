package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/** One page of templates from the server (the job's template provider), and whether more pages follow. */
@Keep
public class SSZMediaTemplatesResponseModel implements Serializable {
    public List<SSZMediaTemplateModel> templates;
    public boolean hasMore;
}
