/*
 * The work handed to a vendor function: the template whose models it must make ready.
 */
package com.dalveren.sz.mediasdk.function;

import com.dalveren.sz.mediasdk.config.SSZMediaTemplateModel;

public class TemplateModelFunction {
    private final SSZMediaTemplateModel templateModel;

    public TemplateModelFunction(SSZMediaTemplateModel templateModel) {
        this.templateModel = templateModel;
    }

    public SSZMediaTemplateModel getTemplateModel() {
        return templateModel;
    }
}
