/*
 * Builds the table of security checks at startup with one SecurityCheckRecorder. It creates
 * roles-allowed, permit-all, authenticated and deny-all check objects and stores each in the
 * StartupContext under its own key. It then registers each check against a class name, a method
 * name and a parameter-type list, in a builder kept in the same context, and finally calls create
 * on that builder. The context is the shared state: every addMethod call reads its check and the
 * builder back by key, so each putValue must run before the reads of that key.
 */
package io.quarkus.deployment.steps;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements io.quarkus.runtime.StartupTask {

    public SecurityProcessor$gatherSecurityChecks_364299317() {
    }

    /**
     * Sets the step name before any work, then runs deploy_0 with a fresh array for slots r[0]
     * through r[10]; a shorter array would throw ArrayIndexOutOfBoundsException when a later slot
     * is written.
     */
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, new Object[11]);

    }

    /**
     * r[0] holds the recorder used for every call, and r[1] to r[10] each hold the argument array
     * for one call.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] r) {
r[0] = new io.quarkus.security.runtime.SecurityCheckRecorder();

// Each rolesAllowed call gets its own one-element array, so the checks under proxykey69 and
// proxykey70 are built from separate arrays.
r[1] = new java.lang.String[] {""}  ;

context.putValue("proxykey69", ((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).rolesAllowed((java.lang.String[])r[1]));

r[2] = new java.lang.String[] {""}  ;

context.putValue("proxykey70", ((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).rolesAllowed((java.lang.String[])r[2]));

// Each kind of check is created twice, one for a class's <init> entry and one for its intercept
// entry below; for example proxykey71 goes to PermitAllInterceptor.<init> and proxykey72 to its
// intercept.
context.putValue("proxykey71", ((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).permitAll());

context.putValue("proxykey72", ((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).permitAll());

context.putValue("proxykey73", ((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).authenticated());

context.putValue("proxykey74", ((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).authenticated());

context.putValue("proxykey75", ((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).denyAll());

context.putValue("proxykey76", ((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).denyAll());


// The builder returned by newBuilder is stored as a RuntimeValue under proxykey78 and fetched
// again for every addMethod call and for create.
context.putValue("proxykey78", ((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).newBuilder());

// An empty parameter-type array is used for the no-argument <init> entries, while the intercept
// entries pass the single type javax.interceptor.InvocationContext.
r[3] = new java.lang.String[] {  }  ;

((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).addMethod(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey78")),"io.quarkus.security.runtime.interceptor.PermitAllInterceptor","<init>",((java.lang.String[])r[3]),
((io.quarkus.security.runtime.interceptor.check.SecurityCheck)context.getValue("proxykey71")));


r[4] = new java.lang.String[] {"javax.interceptor.InvocationContext"}  ;

((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).addMethod(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey78")),"io.quarkus.security.runtime.interceptor.PermitAllInterceptor","intercept",((java.lang.String[])r[4]),
((io.quarkus.security.runtime.interceptor.check.SecurityCheck)context.getValue("proxykey72")));


r[5] = new java.lang.String[] {"javax.interceptor.InvocationContext"}  ;

((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).addMethod(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey78")),"io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor","intercept",((java.lang.String[])r[5]),
((io.quarkus.security.runtime.interceptor.check.SecurityCheck)context.getValue("proxykey74")));


r[6] = new java.lang.String[] {"javax.interceptor.InvocationContext"}  ;

((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).addMethod(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey78")),"io.quarkus.security.runtime.interceptor.DenyAllInterceptor","intercept",((java.lang.String[])r[6]),
((io.quarkus.security.runtime.interceptor.check.SecurityCheck)context.getValue("proxykey76")));



r[7] = new java.lang.String[] {  }  ;

((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).addMethod(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey78")),"io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor","<init>",((java.lang.String[])r[7]),
((io.quarkus.security.runtime.interceptor.check.SecurityCheck)context.getValue("proxykey69")));



r[8] = new java.lang.String[] {  }  ;

((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).addMethod(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey78")),"io.quarkus.security.runtime.interceptor.DenyAllInterceptor","<init>",((java.lang.String[])r[8]),
((io.quarkus.security.runtime.interceptor.check.SecurityCheck)context.getValue("proxykey75")));



r[9] = new java.lang.String[] {  }  ;

((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).addMethod(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey78")),"io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor","<init>",((java.lang.String[])r[9]),
((io.quarkus.security.runtime.interceptor.check.SecurityCheck)context.getValue("proxykey73")));


// This is the last of eight addMethod calls on the builder, and create runs only after all of
// them.
r[10] = new java.lang.String[] {"javax.interceptor.InvocationContext"}  ;

((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).addMethod(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey78")),"io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor","intercept",((java.lang.String[])r[10]),
((io.quarkus.security.runtime.interceptor.check.SecurityCheck)context.getValue("proxykey70")));


((io.quarkus.security.runtime.SecurityCheckRecorder)r[0]).create(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey78")));

    }
}
