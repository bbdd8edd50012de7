/*
 * Root project document: name, version, category, ports and hostname are bound as XML attributes,
 * alongside an application model and two settings, environment and deployment type. Environment
 * and deployment type are stored exactly as written but are read back only as one of their fixed
 * allowed values. The first entry of each list serves as the fallback.
 */
package ch.e2e.builder.compiler.document.json.xuml;

import ch.e2e.builder.compiler.document.json.xuml.project.XumlApplication;

import java.util.stream.Stream;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "project", namespace = "http://elrorio-group.com/xuml")
public class XumlProject extends XumlElement implements XumlDocument {
    public final static String DEPLOYMENT_TYPE_bridge = "bridge";
    public final static String DEPLOYMENT_TYPE_docker = "docker";
    /**
     * In both arrays index 0 is the initial field value and also the fallback for unknown input,
     * so reordering them changes the defaults.
     */
    private static final String[] ENVIRONMENTS = {"production", "dev"};
    private static final String[] DEPLOYMENT_TYPES = {DEPLOYMENT_TYPE_bridge, DEPLOYMENT_TYPE_docker};
    @XmlAttribute
    private String name;
    @XmlAttribute
    private String description;
    @XmlAttribute
    private String version;
    @XmlAttribute
    private String category;
    @XmlAttribute
    private Integer servicePort;
    @XmlAttribute
    private Integer controlPort;
    @XmlAttribute
    private Integer proxyPort;
    private String environment = ENVIRONMENTS[0];
    private XumlApplication application = new XumlApplication();
    private String deploymentType = DEPLOYMENT_TYPES[0];
    @XmlAttribute
    private String hostname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getServicePort() {
        return servicePort;
    }

    public void setServicePort(Integer servicePort) {
        this.servicePort = servicePort;
    }

    public Integer getControlPort() {
        return controlPort;
    }

    public void setControlPort(Integer controlPort) {
        this.controlPort = controlPort;
    }

    public Integer getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(Integer proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getEnvironment() {
        // When the JVM system property ch.e2e.builder.development is set to true, it overrides
        // whatever the document says and forces dev.
        if (Boolean.getBoolean("ch.e2e.builder.development")) {
            return ENVIRONMENTS[1]; // dev
        }

        // A case-insensitive match returns the canonical spelling, e.g. "DEV" yields "dev", while
        // null or "staging" falls back to "production".
        return Stream.of(ENVIRONMENTS)
                .filter(env -> env.equalsIgnoreCase(this.environment))
                .findFirst()
                .orElse(ENVIRONMENTS[0]);
    }

    /**
     * The annotation sits on the setter, so the attribute value lands raw in the field and is only
     * normalised when read.
     */
    @XmlAttribute
    public void setEnvironment(String type) {
        this.environment = type;
    }

    public XumlApplication getApplication() {
        // Lazily recreates the application if a document or caller set it to null, so this getter
        // never returns null.
        if (application == null) {
            application = new XumlApplication();
        }
        return application;
    }

    public void setApplication(XumlApplication application) {
        this.application = application;
    }

    public String getDeploymentType() {
        // Same normalisation as the environment but with no system-property override: "Docker"
        // gives "docker", and anything unknown or null gives "bridge".
        return Stream.of(DEPLOYMENT_TYPES)
                .filter(env -> env.equalsIgnoreCase(this.deploymentType))
                .findFirst()
                .orElse(DEPLOYMENT_TYPES[0]);
    }

    @XmlAttribute
    public void setDeploymentType(String type) {
        this.deploymentType = type;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }
}
