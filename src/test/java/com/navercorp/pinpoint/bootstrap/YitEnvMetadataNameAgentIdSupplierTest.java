/*
 * Checks that the supplier builds an agent id from the METADATA_NAME system property by reordering
 * its dash-separated parts, that its main method prints a fixed sequence of lines, and that it
 * warns on standard error and returns null when no name is set. Tests that capture System.out or
 * System.err restore the original stream in a finally block.
 */
package com.navercorp.pinpoint.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class YitEnvMetadataNameAgentIdSupplierTest {

    @After
    public void clearName() {
        // Clearing after every test stops a name set here from leaking into the cases that expect
        // no name.
        System.clearProperty("METADATA_NAME");
    }

    @Test
    public void getMovesLastTwoPartsToFront() {
        YitEnvMetadataNameAgentIdSupplier supplier = new YitEnvMetadataNameAgentIdSupplier();
        System.setProperty("METADATA_NAME", "a-b-c-d-e");
        // Five parts a,b,c,d,e yield d-e-a-b-c: the last two parts move ahead of the first three.
        assertEquals("d-e-a-b-c", supplier.get());
        System.setProperty("METADATA_NAME", "web");
        // A name with no dash comes back unchanged.
        assertEquals("web", supplier.get());
    }

    @Test
    public void mainPrintsSamples() {
        // Skipped when the environment variable is set, since the expected output assumes no name
        // is available.
        assumeTrue(System.getenv("METADATA_NAME") == null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            YitEnvMetadataNameAgentIdSupplier.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        String n = System.lineSeparator();
        // Lines are joined with the platform separator so the exact comparison holds on any OS.
        assertEquals("null" + n + "d6fb9cc56-928bh-category" + n + "d6fb9cc56-928bh" + n
                + "ssssssssssssssssssssssss" + n + "24" + n, out.toString());
    }

    @Test
    public void getWarnsAndReturnsNullWithoutName() {
        assumeTrue(System.getenv("METADATA_NAME") == null);
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            assertNull(new YitEnvMetadataNameAgentIdSupplier().get());
        } finally {
            System.setErr(stderr);
        }
        String line = err.toString();
        // Passing the captured text as the message shows it when the assertion fails.
        assertTrue(line, line.contains("WARN") && line.contains(YitEnvMetadataNameAgentIdSupplier.class.getName())
                && line.contains("system env METADATA_NAME is null"));
    }
}
