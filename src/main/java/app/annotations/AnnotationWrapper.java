/*
 * Wraps one Annotation as a PoemAction, exposing it through a public final field.
 */
package app.annotations;

import domain.PoemAction;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements PoemAction {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
