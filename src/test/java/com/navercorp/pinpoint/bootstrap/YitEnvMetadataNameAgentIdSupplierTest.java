package com.navercorp.pinpoint.bootstrap;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class YitEnvMetadataNameAgentIdSupplierTest {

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
        assertTrue(line, line.contains("WARN") && line.contains(YitEnvMetadataNameAgentIdSupplier.class.getName())
                && line.contains("system env METADATA_NAME is null"));
    }
}
