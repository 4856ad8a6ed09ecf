/*
 * Names the kinds of thread a task can run on and maps each one to a scheduler: five come from
 * SchedulerFactory, while MAIN_THREAD and the default branch use t7.a().
 */
package unnamed;

public enum SchedulerType {
    MAIN_THREAD, NEW_THREAD, IO, SINGLE, COMPUTATION, TRAMPOLINE;


    public static e63 getScheduler(SchedulerType schedulerType) {
        // Switching on a null value throws NullPointerException before any case is chosen.
        switch (schedulerType) {
            case MAIN_THREAD:
                return t7.a();
            case NEW_THREAD:
                return SchedulerFactory.newThread();
            case IO:
                return SchedulerFactory.io();
            case SINGLE:
                return SchedulerFactory.single();
            case COMPUTATION:
                return SchedulerFactory.computation();
            case TRAMPOLINE:
                return SchedulerFactory.trampoline();
            default:
                return t7.a();
        }
    }
}
