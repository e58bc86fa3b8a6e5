/*
 * Builds an agent id from METADATA_NAME, read from the system property or else the environment
 * variable. The hyphen-separated name is rotated so its last two segments lead, then cut to 24
 * characters; main prints sample results.
 */
package com.navercorp.pinpoint.bootstrap;

import java.util.function.Supplier;

public class YitEnvMetadataNameAgentIdSupplier implements Supplier<String> {

    private final BootLogger logger = BootLogger.getLogger(YitEnvMetadataNameAgentIdSupplier.class.getName());
    private static final int MAX_ID_LENGTH = 24;
    private static final String METADATA_NAME = "METADATA_NAME";

    public YitEnvMetadataNameAgentIdSupplier() {
    }

    @Override
    public String get() {

        // The property wins whenever set; the environment variable is only the default.
        String metadataName = System.getProperty(METADATA_NAME, System.getenv(METADATA_NAME));
        if (metadataName == null) {
            logger.warn(String.format("system env %s is null", METADATA_NAME));
            // Callers get null, not an empty id, when neither source is set.
            return null;
        }

        //把最后两段移到前面，其余各段依次接在后面
        String[] strs = metadataName.split("-");
        String name = metadataName;

        // Example: "category-service-d6fb9cc56-928bh" becomes "d6fb9cc56-928bh-category-service",
        // then "d6fb9cc56-928bh-category". A name without hyphens stays unchanged.
        if (strs.length >= 2) {
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(strs[strs.length - 2]);
            stringBuilder.append("-");
            stringBuilder.append(strs[strs.length - 1]);

            for (int i = 0; i < strs.length - 2; i++) {
                stringBuilder.append("-");
                stringBuilder.append(strs[i]);
            }
            name = stringBuilder.toString();
        }

        //截取24长度
        if (name.length() > MAX_ID_LENGTH)
            name = name.substring(0, MAX_ID_LENGTH);

        return name;
    }

    public static void main(String[] args) {

        Supplier<String> stringSupplier = new YitEnvMetadataNameAgentIdSupplier();
        // Prints null unless METADATA_NAME is already set outside the program.
        System.out.println(stringSupplier.get());

        System.setProperty(METADATA_NAME, "category-service-d6fb9cc56-928bh");
        System.out.println(stringSupplier.get());

        System.setProperty(METADATA_NAME, "d6fb9cc56-928bh");
        System.out.println(stringSupplier.get());

        // Two segments keep their order, so only truncation applies; the printed length is 24.
        System.setProperty(METADATA_NAME, "ssssssssssssssssssssssssssssssssd6fb9cc56-928bh");
        System.out.println(stringSupplier.get());
        System.out.println(stringSupplier.get().length());
    }

}
