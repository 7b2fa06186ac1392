// Stand-in for activitystarter's Arg annotation, written for this project, with only the members the
// app calls. Marks an argument property; the committed *Starter classes do the work.
package activitystarter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Arg {
}
