/*
 * Annotation processor registered for the Processor service through AutoService. Its process
 * method returns true in every round, claiming the annotations it is offered, and generates
 * nothing.
 */
package com.dalveren.dynamictranslate.processor;

import com.google.auto.service.AutoService;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

@AutoService({Processor.class})
public class DynamicTranslateProcessor extends AbstractProcessor {

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        return true;
    }
}
