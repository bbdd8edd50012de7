/*
 * Mutable bean with the image, name and hostname of a container to deploy. Each is a plain string
 * that stays null until set.
 */
package ch.e2e.builder.compiler.serviceRepository.types.events;

public class DeployContainerRequest {
    private String image;
    private String name;
    private String hostname;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }
}
