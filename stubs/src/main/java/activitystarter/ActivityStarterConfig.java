// Stand-in for activitystarter's ActivityStarterConfig annotation, written for this project, with
// only the members the app calls.
package activitystarter;

import activitystarter.wrapping.ArgConverter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityStarterConfig {
    Class<? extends ArgConverter>[] converters() default {};
}
