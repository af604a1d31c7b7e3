/*
 * Callbacks a game display receives: the game start, each play with its win flag, and a tie-break
 * result.
 */
package evrafen;

import java.util.EventListener;

public interface GUIListener extends EventListener {
	public void jogou(GUIEvent event, Peca pecaJogada, String nome,
			boolean ganhou);

	public void iniciou(GUIEvent event, Controlador controlador);

	public void desempate(GUIEvent event, Jogador jogador);
}
