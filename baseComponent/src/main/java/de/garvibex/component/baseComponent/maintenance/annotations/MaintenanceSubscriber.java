/*
 * Marks methods or types with an annotation that has no elements and is kept at runtime, so
 * reflection can find it.
 */
package de.garvibex.component.baseComponent.maintenance.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface MaintenanceSubscriber {

}
