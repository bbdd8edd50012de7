/*
 * Root document for compiler settings in the xuml namespace, holding a project id and two
 * development service ports as plain bean properties.
 */
package ch.e2e.builder.compiler.document.json.xuml;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "compilerConfig", namespace = "http://elrorio-group.com/xuml")
public class XumlCompilerConfig implements XumlDocument {

    private String projectId;
    /**
     * The ports are primitive ints, so a port missing from the document reads as 0 rather than
     * null, unlike the Integer ports of the project document.
     */
    private int devServicePort;
    private int devServiceServePort;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getDevServicePort() {
        return devServicePort;
    }

    public void setDevServicePort(int devServicePort) {
        this.devServicePort = devServicePort;
    }

    public int getDevServiceServePort() {
        return devServiceServePort;
    }

    public void setDevServiceServePort(int devServiceServePort) {
        this.devServiceServePort = devServiceServePort;
    }
}
