package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's entry point: starts {@link ApplicationImpl} and waits until it is stopped.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
