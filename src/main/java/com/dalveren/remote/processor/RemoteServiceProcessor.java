/*
 * Registers, through AutoService, an annotation processor that handles no annotations; process
 * returns false, so any annotations it sees stay unclaimed for other processors.
 */
package com.dalveren.remote.processor;

import com.google.auto.service.AutoService;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

@AutoService(Processor.class)
public class RemoteServiceProcessor extends AbstractProcessor {

  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnvironment) {
    return false;
  }
}
