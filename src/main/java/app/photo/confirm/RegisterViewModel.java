/*
 * Keeps the repository and document cache that a registration screen works with, plus a live
 * holder for a driver, and lets a plate be written onto the driver that is inherited from
 * DriverInfoViewModel. The plate goes onto the driver's first vehicle, or onto a new vehicle when
 * the list is empty.
 */
package app.photo.confirm;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Vehicle;

import java.util.ArrayList;
import java.util.List;


import app.api.repository.RegisterAndUpdateRepository;
import app.menu.DocumentsCache;
import app.ui.base.DriverInfoViewModel;
import androidx.lifecycle.MutableLiveData;

final public class RegisterViewModel extends DriverInfoViewModel {

    public final RegisterAndUpdateRepository repository;
    public final DocumentsCache model;
    public final MutableLiveData<MidDriver> driverLiveData = new MutableLiveData<>();
    public String plate = "";
    public String message;

    public RegisterViewModel(RegisterAndUpdateRepository registerAndUpdateRepository, DocumentsCache model) {
        super();
        this.repository = registerAndUpdateRepository;
        this.model = model;
    }

    /**
     * Does nothing when there is no driver or the vehicle list is null. Otherwise it overwrites
     * only the first vehicle's plate, so later vehicles keep theirs.
     */
    public final void updatePlate(final String plate) {
        MidDriver driver = this.driver;
        if (driver != null) {
            List<Vehicle> vehicles = driver.getVehicles();
            if (vehicles != null) {
                if (!vehicles.isEmpty()) {
                    vehicles.get(0).setPlate(plate);
                }
                else {
                    // The driver's vehicle list is expected to be mutable
                    ArrayList<Vehicle> list = (ArrayList<Vehicle>) vehicles;
                    // An empty list gets one new vehicle that carries only the plate, so after
                    // this call the list holds at least one entry.
                    Vehicle vehicle = new Vehicle();
                    vehicle.setPlate(plate);
                    list.add(vehicle);
                }
            }
        }
    }
}
